/*
 * Declares an empty public class with no fields or methods.
 */
package app.cache.disk;

public class Placeholder
{
}
