/*
 * Creates one PublicNetwork at construction, which paging sources built from this holder reuse.
 */
package app.services;

import app.network.PublicNetwork;

public final class ServicesHolder {
  public final PublicNetwork repository = new PublicNetwork();
}
