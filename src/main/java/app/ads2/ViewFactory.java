/*
 * Factory interface that creates a w6_2 view for an n5.h_2 parent and an integer view type.
 */
package app.ads2;

import app.ads2.w6_2;

public interface ViewFactory {
  w6_2 createView(
      n5.h_2 parent, int viewType);
}
