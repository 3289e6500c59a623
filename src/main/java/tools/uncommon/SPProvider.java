/*
 * Declares an empty class with no fields or methods.
 */
package tools.uncommon;

public class SPProvider {
}
