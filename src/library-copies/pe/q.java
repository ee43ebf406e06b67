package pe;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * With o equal to 0, t and l use their own logic below. Any other value hands both calls to the
 * superclass.
 */
public final class q extends pe.a_2 {
   public final int o;

   @Override
   public final boolean i() {
      // Only kind 0 answers false; every other kind answers true. j follows the same rule.
      switch (this.o) {
         case 0:
            return false;
         default:
            return true;
      }
   }

   @Override
   public final boolean j() {
      switch (this.o) {
         case 0:
            return false;
         default:
            return true;
      }
   }

   @Override
   public final boolean p() {
      return true;
   }

   @Override
   public final boolean q() {
      return true;
   }

   @Override
   public final void t(Object elements, m_2 closed) {
      switch (this.o) {
         case 0: {
            se.z_2 ex = null;
            if (elements != null) {
               int idx;
               if (!(elements instanceof ArrayList)) {
                  w_2 node = (w_2)elements;
                  if (node instanceof pe.b_2.a_2) {
                     Function1 handler = this.l;
                     if (handler != null) {
                        ex = fb.c_2.g(handler, ((pe.b_2.a_2)node).o, null);
                     }
                  } else {
                     node.D(closed);
                  }
               } else {
                  // The list is walked from the last index down to 0. With 3 nodes the order is 2,
                  // 1, 0.
                  for(idx = ((ArrayList)elements).size() - 1; -1 < idx; --idx) {
                     w_2 node = (w_2) ((ArrayList)elements).get(idx);
                     if (node instanceof pe.b_2.a_2) {
                        Function1 handler = this.l;
                        if (handler != null) {
                           ex = fb.c_2.g(handler, ((pe.b_2.a_2)node).o, ex);
                        } else {
                           ex = null;
                        }
                     } else {
                        node.D(closed);
                     }
                  }
               }
            }

            // A handler failure is thrown only after every node has been visited, so one failure
            // does not skip the remaining nodes.
            if (ex != null) {
               throw ex;
            }
            return;
         }
         default:
            super.t(elements, closed);
            return;
      }
   }

   /**
    * kind picks the behaviour above; onUndeliveredElement goes straight to the superclass.
    */
   public q(int kind, Function1 onUndeliveredElement) {
      super(onUndeliveredElement);
      this.o = kind;
   }

   @Override
   public final Object l(Object element) {
      switch (this.o) {
         case 0: {
            Object result;
            // The loop repeats only when super.l returns ec.q.t and the tail found is a v_2 that
            // is not an m_2. Otherwise it returns or breaks.
            while(true) {
               result = super.l(element);
               se.t_2 success = ec.q.s;
               if (result == success) {
                  return success;
               }

               if (result != ec.q.t) {
                  break;
               }

               se.g_2 queue = this.m;
               pe.b_2.a_2 node = new pe.b_2.a_2<>(element);

               // append after the last node unless a waiting receiver is already queued
               while(true) {
                  // This repeats until the tail is a v_2 or n accepts node after it.
                  se.h_2 prev = queue.u();
                  if (prev instanceof v_2) {
                     result = (v_2) prev;
                     break;
                  }

                  if (prev.n(node, queue)) {
                     result = null;
                     break;
                  }
               }

               if (result == null) {
                  return ec.q.s;
               }

               if (result instanceof m_2) {
                  return result;
               }
            }

            // After the loop, any result other than an m_2 breaks the contract and fails loudly.
            if (!(result instanceof m_2)) {
               throw new IllegalStateException(("Invalid offerInternal result " + result).toString());
            }
            return result;
         }
         default:
            return super.l(element);
      }
   }
}
