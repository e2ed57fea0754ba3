package com.learn.NumbersLite;

/**
 * Has no fields or methods; it exists only as a type.
 */
class Placeholder {
}
