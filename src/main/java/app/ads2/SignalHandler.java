/*
 * Signal component contract: implementers supply handleEvent, while handleDefault ignores its
 * arguments and returns R7.m_2.a unless overridden.
 */
package app.ads2;

import dramerex.ec3;
import dramerex.i01;

public interface SignalHandler extends SignalComponent {
    default Object handleDefault(i01 signal, n5.B_2 listener, V7.d_2 continuation) {
        return R7.m_2.a;
    }

    Object handleEvent(ec3 event, dramerex.i2 request, n5.B_2 listener, V7.d_2 continuation);
}
