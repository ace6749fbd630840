/*
 * Client screen listing the player's pets from the pets component, with a summon or dismiss button
 * and a two-click release button for each pet. method_25426 builds the buttons and method_25394
 * draws the title plus each pet's name and status on matching rows, and both re-read the component
 * each time they run. Button clicks send a pet-action packet, an action int followed by the pet
 * UUID, and then close the screen. The first release click only records the pet and rebuilds the
 * widgets so that pet's label changes to a confirmation prompt.
 */
package com.obvalix.client;

import com.obvalix.SoulstoneMod;
import com.obvalix.component.PetData;
import com.obvalix.component.PlayerPetsComponent;
import com.obvalix.network.NetworkManager;

import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SoulstoneScreen extends class_437 {
    private final class_1657 player;
    
    // UI velden
    private UUID confirmReleasePet = null;

    public SoulstoneScreen(class_1657 player) {
        super(class_2561.method_43470("Pet Menu"));
        this.player = player;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        
        PlayerPetsComponent comp = SoulstoneMod.PLAYER_PETS.get(player);
        List<PetData> pets = comp.getPets();
        int activeCount = comp.getActivePetCount();
        int maxActive = SoulstoneMod.getMaxActivePets(player);
        
        // Rows start at y=40 and step by 25 per pet, the same spacing the render method uses so
        // each label lines up with its buttons.
        int startY = 40;
        
        for (PetData pet : pets) {
            boolean active = pet.isActive();
            long cooldown = pet.getCooldownUntil() - System.currentTimeMillis();
            // Only an inactive pet can be cooling down: with cooldownUntil 3000 ms in the future,
            // cooldown is 3000 and onCooldown is true, while an active pet never counts as cooling
            // down.
            boolean onCooldown = cooldown > 0 && !active;
            
            class_4185 summonBtn = class_4185.method_46430(
                class_2561.method_43470(active ? "Dismiss" : "Summon"),
                button -> {
                    // Stuur pakket naar server
                    class_2540 buf = PacketByteBufs.create();
                    // The action int is written before the pet UUID. Both sends follow this order.
                    buf.writeInt(active ? NetworkManager.ACTION_DISMISS : NetworkManager.ACTION_SUMMON);
                    buf.method_10797(pet.getUuid());
                    ClientPlayNetworking.send(NetworkManager.PET_ACTION_PACKET, buf);
                    
                    this.method_25419(); // Sluit scherm na klik
                })
                .method_46434(this.field_22789 / 2 - 20, startY, 70, 20)
                .method_46431();

            // Voorkom klik als restrictions gelden
            if (onCooldown || (!active && activeCount >= maxActive)) {
                summonBtn.field_22763 = false; 
            }

            this.method_37063(summonBtn);
            
            class_4185 releaseBtn = class_4185.method_46430(
                class_2561.method_43470(confirmReleasePet != null && confirmReleasePet.equals(pet.getUuid()) ? "§cZeker?" : "Release"),
                button -> {
                    // The confirmation is matched by UUID rather than by button, so it survives
                    // the widget rebuild that method_41843 triggers.
                    if (confirmReleasePet != null && confirmReleasePet.equals(pet.getUuid())) {
                        // Bevestigd -> Stuur release natuur
                        class_2540 buf = PacketByteBufs.create();
                        buf.writeInt(NetworkManager.ACTION_RELEASE);
                        buf.method_10797(pet.getUuid());
                        ClientPlayNetworking.send(NetworkManager.PET_ACTION_PACKET, buf);
                        
                        this.method_25419();
                    } else {
                        // Eerste klik -> Wacht op bevestiging
                        confirmReleasePet = pet.getUuid();
                        this.method_41843(); // refresh interface
                    }
                })
                .method_46434(this.field_22789 / 2 + 55, startY, 60, 20)
                .method_46431();
                
            this.method_37063(releaseBtn);
            
            startY += 25;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);

        // Info over cooldown/status tekenen als tekst naast de knoppen
        PlayerPetsComponent comp = SoulstoneMod.PLAYER_PETS.get(player);
        List<PetData> pets = comp.getPets();
        // Labels sit 5 px below each button row's top and start at width/2 - 140, to the left of
        // the buttons.
        int startY = 40 + 5; // knop y + 5
        
        for (PetData pet : pets) {
            boolean active = pet.isActive();
            long cooldown = pet.getCooldownUntil() - System.currentTimeMillis();
            boolean onCooldown = cooldown > 0 && !active;
            
            // Integer division shows the remaining cooldown in whole seconds, so 2500 ms shows as
            // 2s. The section-sign codes colour the active tag green and the cooldown red.
            String status = active ? " §a(Actief)" : (onCooldown ? " §c(" + (cooldown/1000) + "s)" : "");
            context.method_27535(this.field_22793, class_2561.method_43470(pet.getName() + status), this.field_22789 / 2 - 140, startY, 0xFFFFFF);

            startY += 25;
        }
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
}
