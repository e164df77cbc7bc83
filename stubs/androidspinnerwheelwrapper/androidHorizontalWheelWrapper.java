// Replacement for the spinner wheel library's horizontal wheel (stubs/): this project only
// creates one.
package androidspinnerwheelwrapper;

/**
 * Has no members, unlike the library class, which wraps a horizontal spinner wheel view.
 */
public class androidHorizontalWheelWrapper {
}
