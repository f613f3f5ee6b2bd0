/*
 * Adds nothing to Provider2; DoubleCheckProvider implements it and delegates to another one.
 */
package app.inject;

import app.provider.Provider2;

public interface InjectProvider extends Provider2 {
}
