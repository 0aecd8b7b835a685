package me.pelrolia.opencast

import java.util.Random

/**
 * One top-level Random instance shared across the whole package.
 */
val random = Random()
