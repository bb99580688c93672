/*
 * Client half of the score display: two packet receivers each read a long from the buffer and pass
 * it to ClientScoreState on the client thread. ScoreHud then draws from that state on every HUD
 * frame, and also after each render of a class_418 screen.
 */
package ru.evvitia.scorecrafted.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_418;

import ru.evvitia.scorecrafted.network.ScoreNetwork;

public final class ScoreCraftedClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(ScoreNetwork.SCORE_SYNC, (client, handler, buf, responseSender) -> {
            long score = buf.method_10792();
            // The value is read from buf inside the receiver, and only the state write is deferred
            // through client.execute so that it runs on the client thread.
            client.execute(() -> ClientScoreState.setScore(score));
        });

        ClientPlayNetworking.registerGlobalReceiver(ScoreNetwork.DEATH_SCORE, (client, handler, buf, responseSender) -> {
            long score = buf.method_10792();
            client.execute(() -> ClientScoreState.setDeathScore(score));
        });

        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> ScoreHud.render(drawContext));

        // Draw the death score on top of the death screen
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof class_418) {
                // The after-render hook is attached to this one screen instance when it
                // initialises, so it lasts only as long as that screen. The width and height it
                // uses are the ones captured at init.
                ScreenEvents.afterRender(screen).register((screenInstance, drawContext, mouseX, mouseY, tickDelta) ->
                        ScoreHud.renderDeathScore(drawContext, scaledWidth, scaledHeight));
            }
        });
    }
}
