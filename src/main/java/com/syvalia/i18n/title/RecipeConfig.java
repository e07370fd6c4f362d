/*
 * Static table of recipes by id; getRecipe returns null for an unknown id.
 */
package com.syvalia.i18n.title;

import com.badlogic.gdx.utils.IntMap;
import com.syvalia.config.model.items.Recipe;

public final class RecipeConfig {
    public static final IntMap<Recipe> recipes = new IntMap<>(32);

    public static Recipe getRecipe(int id) {
        return recipes.get(id);
    }
}
