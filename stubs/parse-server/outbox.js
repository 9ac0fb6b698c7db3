// Stand-in for the SMS and e-mail gateways: every message goes to the master-key-only Outbox class.
function send(message) {
  return new Parse.Object('Outbox').save(message, { useMasterKey: true });
}

module.exports = { send };
