/*
 * Overloaded conversion contract with a no-argument convert plus one convert per input type (int,
 * long, boolean, several dramerex types and n5.n_2), each returning an untyped Object. The
 * compiler picks the overload from the argument's static type.
 */
package app.ads2;

import dramerex.ec3;
import dramerex.eo2;
import dramerex.j53;
import dramerex.m33;
import dramerex.n03;
import dramerex.t91;
import dramerex.tn1;
import dramerex.zb;
import dramerex.zy;

public interface Converter {

    Object convert();

    Object convert(int value);

    Object convert(long value);

    Object convert(n03 value);

    Object convert(ec3 value);

    Object convert(tn1 value);

    Object convert(t91 value);

    Object convert(dramerex.i2 value);

    Object convert(m33 value);

    Object convert(eo2 value);

    Object convert(j53 value);

    Object convert(zb value);

    Object convert(zy value);

    Object convert(n5.n_2 value);

    Object convert(boolean value);
}
