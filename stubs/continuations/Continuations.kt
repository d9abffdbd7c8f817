// Stand-in for the remote-config library's fetch response and the config container that a fetch
// continuation is handed; no registry serves that library, and nothing reads their members.
package continuations

class ContinuationResult

class ContinuationSource
