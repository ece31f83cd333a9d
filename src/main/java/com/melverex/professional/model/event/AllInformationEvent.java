/*
 * Carries one AllInformation object as an event payload. The constructor or setter stores the
 * reference as given, null included.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.AllInformation;

public class AllInformationEvent {
    private AllInformation allInformation;

    public AllInformationEvent(AllInformation allInformation) {
        this.allInformation = allInformation;
    }

    public AllInformation getAllInformation() {
        return allInformation;
    }

    public void setAllInformation(AllInformation allInformation) {
        this.allInformation = allInformation;
    }
}
