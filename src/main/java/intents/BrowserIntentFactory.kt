/*
 * Holds a BrowserIntentProvider given at construction and nothing else.
 */
package intents

import browser.BrowserIntentProvider

class BrowserIntentFactory
    constructor(val browserIntentProvider: BrowserIntentProvider)
