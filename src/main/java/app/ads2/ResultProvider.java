package app.ads2;

/**
 * Single-method contract that returns an o6.P_2 value on each get call.
 */
public interface ResultProvider {
    o6.P_2 get();
}
