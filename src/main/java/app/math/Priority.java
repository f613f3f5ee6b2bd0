/*
 * Four levels declared IMMEDIATE, HIGH, NORMAL, LOW, so ordinal and compareTo rank them in that
 * order.
 */
package app.math;

public enum Priority {
  IMMEDIATE, HIGH, NORMAL, LOW;
}
