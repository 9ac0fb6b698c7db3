// Stand-in for the SMS and e-mail gateways: every message goes to the master-key-only Outbox class and to .data/outbox.log.
const fs = require('fs');
const path = require('path');

const LOG = path.join(__dirname, '.data', 'outbox.log');

async function send(message) {
  fs.mkdirSync(path.dirname(LOG), { recursive: true });
  fs.appendFileSync(LOG, JSON.stringify({ ...message, createdAt: new Date().toISOString() }) + '\n');
  return new Parse.Object('Outbox').save(message, { useMasterKey: true });
}

module.exports = { send };
