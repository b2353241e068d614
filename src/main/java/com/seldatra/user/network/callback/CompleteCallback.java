/*
 * Single-method listener told when some operation has completed, with no result data.
 */
package com.seldatra.user.network.callback;

public interface CompleteCallback {
    void onComplete();
}
