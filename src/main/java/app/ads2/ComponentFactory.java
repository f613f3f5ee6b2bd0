/*
 * Single-method factory that builds an AdComponent from an ec3 request and an i2 config.
 */
package app.ads2;

import dramerex.ec3;

public interface ComponentFactory {
    AdComponent create(ec3 request, dramerex.i2 config);
}
