/*
 * Kotlin no-argument function that builds a new ServicesPagingSource on each invoke, all sharing
 * the holder's one repository.
 */
package app.services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServicesPagingSourceFactory extends Lambda<ServicesPagingSource> implements Function0<ServicesPagingSource> {
  public final ServicesHolder holder;

  public ServicesPagingSourceFactory(ServicesHolder holder) {
    // Arity 0 matches Function0's no-argument invoke.
    super(0);
    this.holder = holder;
  }

  @Override
  public final ServicesPagingSource invoke() {
    return new ServicesPagingSource(this.holder.repository);
  }
}
