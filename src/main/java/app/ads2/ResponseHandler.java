/*
 * Declares two continuation-passing calls: one resolves a value by prefix and key, the other
 * processes a JSON object tree.
 */
package app.ads2;

import app.coroutine.Continuation;
import app.coroutine.impl.ContinuationFrame;
import app.json.JsonObjectNode;

public interface ResponseHandler {
    Object resolveKeyed(String prefix, String key, ContinuationFrame frame);

    Object processTree(JsonObjectNode tree, Continuation continuation);
}
