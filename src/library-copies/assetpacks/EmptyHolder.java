package assetpacks;

/**
 * An empty type used only as a provided value.
 */
public final class EmptyHolder {
}
