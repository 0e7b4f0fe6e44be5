package app.camera.setup

/** What a camera scan is set up with; a CameraScanController is bound to it. */
class ScanSetup
