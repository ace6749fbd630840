package com.obvalix.component;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.List;
import java.util.UUID;

/**
 * The pets bound to one player. The implementation syncs after addPet and removePet, so callers
 * need not call sync themselves.
 */
public interface PlayerPetsComponent extends Component, AutoSyncedComponent {
    /**
     * Haalt alle geregistreerde pets van de speler op.
     */
    List<PetData> getPets();
    
    /**
     * Voegt een nieuwe pet toe aan de speler (na binden).
     */
    void addPet(PetData pet);
    
    /**
     * Verwijdert een pet met de opgegeven UUID.
     */
    void removePet(UUID uuid);
    
    /**
     * Haalt specifieke pet op.
     */
    PetData getPet(UUID uuid);

    /**
     * Retourneert het aantal actief gespawnde pets van de speler.
     */
    int getActivePetCount();

    /**
     * Synchroniseert de data expliciet naar de client.
     */
    void sync();
}
