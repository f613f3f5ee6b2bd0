/*
 * Callback interface with one method that receives an s5.p_2 request.
 */
package app.ads2;

public interface ResultListener {
  void packPrefetchSpecifiers(s5.p_2 request);
}
