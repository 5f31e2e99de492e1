/*
 * Declares an empty class with no fields or methods.
 */
package com.example.examplemod.entity.client;

public class InfectedZombieAnimations {
}
