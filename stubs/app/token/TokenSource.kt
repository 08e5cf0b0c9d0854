// Stand-in for the Firebase installations API as firebase-sessions sees it (an obfuscated library internal).
package app.token

interface TokenSource
