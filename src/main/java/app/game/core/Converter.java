/*
 * Abstract generic base type with a source type and a target type, declaring no members.
 */
package app.game.core;

public abstract class Converter<From, To> {
}
