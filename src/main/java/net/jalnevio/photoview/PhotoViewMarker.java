/*
 * An empty marker interface with no methods.
 */
package net.jalnevio.photoview;

public interface PhotoViewMarker {

}
