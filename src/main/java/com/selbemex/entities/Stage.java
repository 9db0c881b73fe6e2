/*
 * Pairs a participant uuid with an int stage_index and an int vad value, all public, stored
 * without checks.
 */
package com.selbemex.entities;

public class Stage {
        public String participant_uuid;
        public int stage_index;
        public int vad;

    public String getParticipant_uuid() {
        return participant_uuid;
    }

    public int getStage_index() {
        return stage_index;
    }

    public int getVad() {
        return vad;
    }

    public void setParticipant_uuid(String participant_uuid) {
        this.participant_uuid = participant_uuid;
    }

    public void setStage_index(int stage_index) {
        this.stage_index = stage_index;
    }

    public void setVad(int vad) {
        this.vad = vad;
    }

    @Override
    public String toString() {
        // A fresh instance prints participant_uuid='null', stage_index=0, vad=0.
        return "Stage{" +
                "participant_uuid='" + participant_uuid + '\'' +
                ", stage_index=" + stage_index +
                ", vad=" + vad +
                '}';
    }
}
