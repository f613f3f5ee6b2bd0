/*
 * Abstract AdServiceBinder base whose constructor always passes null and 0 to its parent.
 */
package app.ads2;

public abstract class AbstractBaseHelper extends W4.b_2 implements
        AdServiceBinder {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractBaseHelper() {
        super(null, 0);
    }
}
