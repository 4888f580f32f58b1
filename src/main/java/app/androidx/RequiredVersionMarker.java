/*
 * Memberless marker interface extending BaseElement, carrying version and API marker annotations.
 */
package app.androidx;

@SinceVersion(version = "1.3")
@ApiMarker
@StdlibMarker
public interface RequiredVersionMarker extends BaseElement {
}
