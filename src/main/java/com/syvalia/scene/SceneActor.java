package com.syvalia.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Something standing among the city's buildings that is not a building. */
public class SceneActor extends Actor {
}
