/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lorroza.crazycall.worker;

class EmptyMarker {

}
