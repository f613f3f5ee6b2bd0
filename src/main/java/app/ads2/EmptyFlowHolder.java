/*
 * Shares one vh1, built once at class load from Optional.empty(), as a constant.
 */
package app.ads2;

import dramerex.vh1;

import java.util.Optional;

public abstract class EmptyFlowHolder {
        public static final vh1 EMPTY_FLOW = vh1.a(Optional.empty());

}
