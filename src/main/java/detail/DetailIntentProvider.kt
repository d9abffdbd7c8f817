package detail

/** Gives the intents that open an order's and a recipient point's details (DetailIntentFactory holds both factories). */
interface DetailIntentProvider
