package indicator;

/**
 * Stand-in for the MagicIndicator library: what a MagicIndicator shows. Its one kind is
 * navigator.IndicatorNavigator.
 */
public interface Navigator {
}
