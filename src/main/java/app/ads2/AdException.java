/*
 * Ad error type that carries only a message, passed unchanged to the r9 constructor.
 */
package app.ads2;

import dramerex.r9;

public final class AdException extends r9 {
        public AdException(final String s) {
                super(s);
        }
}
