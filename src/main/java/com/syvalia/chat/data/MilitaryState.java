/*
 * Keeps troop and trap counts as two lists indexed by unit type, plus one pending training batch
 * for each. update replaces all of it from a MilitaryInfo message, while addTroops and
 * finishTraining change counts locally between updates. finishTraining adds the pending batch to
 * its list and then clears it, so a second call adds nothing.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.MilitaryMessage.MilitaryInfo;
import com.syvalia.protobuf.MilitaryMessage.TrainingEvent;

import java.util.ArrayList;

/**
 * Troop and trap counts by type (the list index), each with at most one training batch.
 */
public final class MilitaryState {
    private final ArrayList<Long> troops = new ArrayList<>();
    private final ArrayList<Long> traps = new ArrayList<>();
    private TrainingEvent troopTraining;
    private TrainingEvent trapTraining;

    public void update(MilitaryInfo info) {
        troops.clear();
        troops.addAll(info.getTroopsList());
        traps.clear();
        traps.addAll(info.getTrapsList());
        // A missing batch is stored as null, which finishTraining treats as nothing to add.
        troopTraining = info.hasTroopTraining() ? info.getTroopTraining() : null;
        trapTraining = info.hasTrapTraining() ? info.getTrapTraining() : null;
    }

    private TrainingEvent getTraining(boolean trap) {
        return trap ? trapTraining : troopTraining;
    }

    public void setTroopTraining(TrainingEvent event) {
        troopTraining = event;
    }

    public void setTrapTraining(TrainingEvent event) {
        trapTraining = event;
    }

    /** A negative amount removes units; a count never drops below 0. */
    public void addTroops(int type, long amount, boolean trap) {
        ArrayList<Long> list = trap ? traps : troops;
        // Pads the list with zeros so a type beyond the current size can be set; e.g. type 3 on a
        // one-element list adds three zeros first.
        while (list.size() <= type) {
            list.add(0L);
        }
        list.set(type, Math.max(0L, list.get(type) + amount));
    }

    /** The batch in training joins the army. */
    public void finishTraining(boolean trap) {
        TrainingEvent event = getTraining(trap);
        if (event != null) {
            addTroops(event.getTroopType(), event.getAmount(), trap);
        }
        cancelTraining(trap);
    }

    public void cancelTraining(boolean trap) {
        if (trap) {
            trapTraining = null;
        } else {
            troopTraining = null;
        }
    }
}
