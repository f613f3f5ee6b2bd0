/*
 * SignalComponent contract with one method, flushState, which takes an enabled flag and returns
 * R7.m_2.
 */
package app.ads2;

public interface StateProvider extends SignalComponent {
    R7.m_2 flushState(boolean enabled);
}
