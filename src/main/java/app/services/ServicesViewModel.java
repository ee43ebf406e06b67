/*
 * ViewModel owning one ServicesHolder, so its repository lasts as long as the ViewModel.
 */
package app.services;

import androidx.lifecycle.ViewModel;

public final class ServicesViewModel extends ViewModel {
  public final ServicesHolder holder = new ServicesHolder();
}
