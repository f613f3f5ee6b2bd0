/*
 * Contract for a single handleRequest method that takes an ey3 request and an X7.h_2 continuation
 * and returns an untyped result.
 */
package app.ads2;

import dramerex.ey3;

public interface RequestHandler {
    Object handleRequest(ey3 request, X7.h_2 continuation);
}
