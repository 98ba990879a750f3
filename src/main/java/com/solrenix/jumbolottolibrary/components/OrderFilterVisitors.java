/*
 * Routes an OrderFilter to the visitor method for its concrete subtype.
 */
package com.solrenix.jumbolottolibrary.components;

public final class OrderFilterVisitors {
  public static void dispatch(OrderManager.OrderFilter filter, OrderManager.OrderFilter.OrderFilterVisitor visitor) {
    // A filter that is none of the three types, or is null, fails every instanceof test, so the
    // visitor is never called.
    if (filter instanceof OrderManager.OrderFilter.ByStatus) {
      visitor.visitStatus((OrderManager.OrderFilter.ByStatus) filter);
    } else if (filter instanceof OrderManager.OrderFilter.ForAutoplay) {
      visitor.visitAutoplay((OrderManager.OrderFilter.ForAutoplay) filter);
    } else if (filter instanceof OrderManager.OrderFilter.ForDrawId) {
      visitor.visitDrawId((OrderManager.OrderFilter.ForDrawId) filter);
    }
  }
}
