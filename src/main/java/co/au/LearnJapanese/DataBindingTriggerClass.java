/*
 * Empty class with no fields or methods; it holds no state.
 */
package co.au.LearnJapanese;

public class DataBindingTriggerClass {
}
