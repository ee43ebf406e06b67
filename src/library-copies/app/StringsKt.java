package app;

/**
 * Holds no members of its own; all behaviour comes from StringsKt___StringsKt.
 */
public class StringsKt extends StringsKt___StringsKt {
}
