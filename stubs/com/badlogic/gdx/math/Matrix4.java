// Stand-in for the engine: a camera's matrix, handed from camera to batch; nothing is drawn with it.
package com.badlogic.gdx.math;

public class Matrix4 {
}
