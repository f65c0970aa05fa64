package beldefen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Loaded only on the client side; it only logs that it started.
 */
@Environment(EnvType.CLIENT)
public class KnightsEyeClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// This entrypoint is suitable for setting up client-specific logic, such as rendering.
		KnightsEye.LOGGER.info("Knights Eye Mod Client Initializer loaded.");
	}
}
