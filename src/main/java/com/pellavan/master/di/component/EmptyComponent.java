/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.pellavan.master.di.component;

class EmptyComponent {
}
