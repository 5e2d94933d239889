/*
 * Empty package-private class with no fields or methods.
 */
package com.fx678.finace.m1010.view;

class PlaceholderTwo {
}
