/*
 * Mutable holder for left, right and top edges and an index.
 */
package ir.co.norveren.f32hdatari;

public final class Hitbox {
	 int left = 0;
	 int right = 0;
	 int top = 0; // the sprite's bottom edge, the first that a shot from below reaches
	 int index = -1;
	
}
