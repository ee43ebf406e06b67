package kotlinx.coroutines.channels;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListHead;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * With channelKind equal to 0, onCancelIdempotentList and offerInternal use their own logic below. Any other value hands both calls to the
 * superclass.
 */
public final class LinkedListChannel extends AbstractChannel {
   /**
    * Final, so the branch taken by every switch below is fixed for the life of the channel.
    */
   public final int channelKind;

   @Override
   public final boolean isBufferAlwaysFull() {
      // Only kind 0 answers false; every other kind answers true. isBufferFull follows the same rule.
      switch (this.channelKind) {
         case 0:
            return false;
         default:
            return true;
      }
   }

   @Override
   public final boolean isBufferFull() {
      switch (this.channelKind) {
         case 0:
            return false;
         default:
            return true;
      }
   }

   /**
    * Both empty checks answer true for every kind. Kind 0 keeps offered elements as SendBuffered
    * nodes in the queue rather than in a buffer.
    */
   @Override
   public final boolean isBufferAlwaysEmpty() {
      return true;
   }

   @Override
   public final boolean isBufferEmpty() {
      return true;
   }

   @Override
   public final void onCancelIdempotentList(Object elements, Closed closed) {
      switch (this.channelKind) {
         case 0: {
            UndeliveredElementException ex = null;
            if (elements != null) {
               int idx;
               // elements is either one Send or an ArrayList of them. When it is null there is
               // nothing to cancel, and the method returns normally.
               if (!(elements instanceof ArrayList)) {
                  Send node = (Send)elements;
                  // A SendBuffered node goes only to onUndeliveredElement, and only if one is set.
                  // Any other Send is resumed with closed.
                  if (node instanceof AbstractSendChannel.SendBuffered) {
                     Function1 handler = this.onUndeliveredElement;
                     if (handler != null) {
                        ex = OnUndeliveredElementKt.callUndeliveredElementCatchingException(handler, ((AbstractSendChannel.SendBuffered)node).element, null);
                     }
                  } else {
                     node.resumeSendClosed(closed);
                  }
               } else {
                  // The list is walked from the last index down to 0. With 3 nodes the order is 2,
                  // 1, 0.
                  for(idx = ((ArrayList)elements).size() - 1; -1 < idx; --idx) {
                     Send node = (Send) ((ArrayList)elements).get(idx);
                     if (node instanceof AbstractSendChannel.SendBuffered) {
                        Function1 handler = this.onUndeliveredElement;
                        if (handler != null) {
                           // The exception gathered so far is passed in, so the helper sees
                           // earlier failures along with this element.
                           ex = OnUndeliveredElementKt.callUndeliveredElementCatchingException(handler, ((AbstractSendChannel.SendBuffered)node).element, ex);
                        } else {
                           ex = null;
                        }
                     } else {
                        node.resumeSendClosed(closed);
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
            super.onCancelIdempotentList(elements, closed);
            return;
      }
   }

   /**
    * kind picks the behaviour above; onUndeliveredElement goes straight to the superclass.
    */
   public LinkedListChannel(int kind, Function1 onUndeliveredElement) {
      super(onUndeliveredElement);
      this.channelKind = kind;
   }

   @Override
   public final Object offerInternal(Object element) {
      switch (this.channelKind) {
         case 0: {
            Object result;
            // The loop repeats only when super.offerInternal returns AbstractChannelKt.OFFER_FAILED and
            // the tail found is a ReceiveOrClosed that is not a Closed. Otherwise it returns or breaks.
            while(true) {
               // OFFER_FAILED is the only result that leads to queueing the element. Any other
               // result that is not a success leaves the loop.
               result = super.offerInternal(element);
               Symbol success = AbstractChannelKt.OFFER_SUCCESS;
               if (result == success) {
                  return success;
               }

               if (result != AbstractChannelKt.OFFER_FAILED) {
                  break;
               }

               LockFreeLinkedListHead queue = this.m;
               // A new node is made on each outer pass, and it is linked only when addNext accepts
               // it.
               AbstractSendChannel.SendBuffered node = new AbstractSendChannel.SendBuffered<>(element);

               // append after the last node unless a waiting receiver is already queued
               while(true) {
                  // This repeats until the tail is a ReceiveOrClosed or addNext accepts node after it.
                  LockFreeLinkedListNode prev = queue.getPrevNode();
                  // When the tail is a waiting receiver or a Closed, the element is not queued
                  // behind it.
                  if (prev instanceof ReceiveOrClosed) {
                     result = (ReceiveOrClosed) prev;
                     break;
                  }

                  // A false result leaves node unlinked, so the tail is read again.
                  if (prev.addNext(node, queue)) {
                     result = null;
                     break;
                  }
               }

               if (result == null) {
                  return AbstractChannelKt.OFFER_SUCCESS;
               }

               if (result instanceof Closed) {
                  return result;
               }
            }

            // After the loop, any result other than a Closed breaks the contract and fails loudly.
            if (!(result instanceof Closed)) {
               throw new IllegalStateException(("Invalid offerInternal result " + result).toString());
            }
            return result;
         }
         default:
            return super.offerInternal(element);
      }
   }
}
